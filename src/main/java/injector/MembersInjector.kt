package injector

/** Marks the classes that fill an object's injected fields; they do it through their static inject methods. */
interface MembersInjector<T>
