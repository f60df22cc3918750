package di

/** Marks a component that makes the view model [VM] of a screen navigated by [R]. */
interface ViewModelFactory<VM, R>
