package app.image;

import f.o0_2;

import i6.m_2;

import n5.v_2;

/**
 * A simple {@link v_2} implementation that wraps a given object and returns it in {@link
 * #get()}. {@link #a()} does nothing and {@link #b()} always returns 1.
 *
 * @param <Z> The type of data returned by {@link #get()}.
 */
public class DirectResource<Z> implements v_2<Z> {
  public final Z data;

  public DirectResource(@o0_2 Z data) {
    this.data = m_2.f(data, "Argument must not be null");
  }

  @o0_2
  @Override
  public Class<Z> c() {
    // This reports the runtime class of the wrapped object, which can be a subclass of Z.
    return (Class<Z>) data.getClass();
  }

  @o0_2
  @Override
  public final Z get() {
    return data;
  }

  @Override
  public final int b() {
    // The value is fixed and does not depend on the wrapped data.
    return 1;
  }

  @Override
  public void a() {
    // Do nothing.
  }

}
