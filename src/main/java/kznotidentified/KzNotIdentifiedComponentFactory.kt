package kznotidentified

import di.ComponentFactory

/** The component factory of the "not identified" alert of the KZ licence, one of the alerts pipe's dialogs. */
interface KzNotIdentifiedComponentFactory : ComponentFactory
