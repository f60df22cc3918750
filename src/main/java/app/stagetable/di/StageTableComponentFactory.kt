package app.stagetable.di

import di.ComponentFactory

/** The stage table's component factory, as the stage components bind it. */
interface StageTableComponentFactory : ComponentFactory
