package core

/** Marks the holders that build a feature's DI component. */
interface ComponentProvider

/** Binds a view model [VM] made with arguments [A] into a component. */
interface ViewModelBinding<VM, A>
