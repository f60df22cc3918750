/*
 * Dagger factory for NoDeps: the factory itself is a single shared object held in InstanceHolder,
 * yet get() and newInstance() construct a fresh NoDeps on every call.
 */
package app.factory;

import dagger.internal.Factory;

public final class NoDepsFactory implements Factory<NoDeps> {
  public static NoDepsFactory create() {
    return NoDepsFactory.InstanceHolder.getInstance();
  }

  public static NoDeps newInstance() {
    return new NoDeps();
  }

  @Override
  public NoDeps get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    public static final NoDepsFactory INSTANCE = new NoDepsFactory();

    private InstanceHolder() {
    }

    public static NoDepsFactory getInstance() {
      return INSTANCE;
    }
  }
}
