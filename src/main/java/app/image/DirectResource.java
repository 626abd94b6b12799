package app.image;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

/**
 * A simple {@link Resource} implementation that wraps a given object and returns it in {@link
 * #get()}. {@link #a()} does nothing and {@link #b()} always returns 1.
 *
 * @param <Z> The type of data returned by {@link #get()}.
 */
public class DirectResource<Z> implements Resource<Z> {
  public final Z data;

  public DirectResource(@NonNull Z data) {
    this.data = Preconditions.checkNotNull(data, "Argument must not be null");
  }

  @NonNull
  @Override
  public Class<Z> c() {
    // This reports the runtime class of the wrapped object, which can be a subclass of Z.
    return (Class<Z>) data.getClass();
  }

  @NonNull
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
