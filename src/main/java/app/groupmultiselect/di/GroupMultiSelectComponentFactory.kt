package app.groupmultiselect.di

import di.ComponentFactory

/** The group multi-select dialog's component factory, as the stage components bind it. */
interface GroupMultiSelectComponentFactory : ComponentFactory
