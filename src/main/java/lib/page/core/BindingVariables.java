package lib.page.core;

/**
 * Binding-variable ids of the lib.page.core layouts, as lib.page.core.DataBinderMapperImpl names
 * them.
 */
public class BindingVariables {
  public static final int _all = 0;

  public static final int data = 1;

  /**
   * Same number as BindingIds.holderItem; ids from the two tables are not interchangeable.
   */
  public static final int vm = 2;
}
