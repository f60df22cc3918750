package greeting

import di.ComponentFactory

/** The component factory of the greeting dialog, one of the alerts pipe's dialogs. */
interface GreetingDialogComponentFactory : ComponentFactory
