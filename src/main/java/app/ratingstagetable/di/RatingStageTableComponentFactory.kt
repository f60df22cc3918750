package app.ratingstagetable.di

import di.ComponentFactory

/** The rating stage table's component factory, as the stage components bind it. */
interface RatingStageTableComponentFactory : ComponentFactory
