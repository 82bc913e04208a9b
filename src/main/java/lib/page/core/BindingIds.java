package lib.page.core;

/**
 * Binding-variable ids of the lib.wordbit layouts, as lib.wordbit.DataBinderMapperImpl names
 * them.
 */
public class BindingIds {
  public static final int _all = 0;

  /**
   * Must keep the mapper's numbering; BindingVariables uses 2 for vm.
   */
  public static final int holderItem = 2;

  public static final int staticdata = 3;
}
