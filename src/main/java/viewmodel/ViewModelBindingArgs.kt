package viewmodel

/** A view model's binding arguments. Components only hand it on. */
class ViewModelBindingArgs
