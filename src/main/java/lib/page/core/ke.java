package lib.page.core;

/**
 * Binding-variable ids of the lib.wordbit layouts, as lib.wordbit.DataBinderMapperImpl names
 * them: a is _all, c is holderItem, d is staticdata.
 */
public class ke {
  public static final int a = 0;

  public static final int c = 2;

  public static final int d = 3;
}
