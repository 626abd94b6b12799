package app.image;

import android.content.Context;

import f.o0_2;

import java.security.MessageDigest;

import l5.m_2;

import n5.v_2;

/**
 * A transformation that does nothing and returns the passed in resource unmodified.
 */
public final class IdentityTransformation<T> implements m_2<T> {
  /**
   * One shared instance serves every type parameter because the class holds no state.
   */
  public static final m_2<?> IDENTITY = new IdentityTransformation<>();

  @SuppressWarnings("unchecked")
  @o0_2
  public static <T> IdentityTransformation<T> getInstance() {
    // The unchecked cast cannot fail at use, since no method depends on T.
    return (IdentityTransformation<T>) IDENTITY;
  }

  @Override
  public void a(@o0_2 MessageDigest messageDigest) {
    // Do nothing.
  }

  @o0_2
  @Override
  public v_2<T> b(
      @o0_2 Context context,
      @o0_2 v_2<T> resource,
      int outWidth,
      int outHeight) {
    return resource;
  }

  /**
   * The public constructor still allows instances other than IDENTITY.
   */
  public IdentityTransformation() {}
}
