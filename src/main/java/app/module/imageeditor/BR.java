/*
 * Maps the bindable variable name clickHandler to its integer id.
 */
package app.module.imageeditor;

public class BR {
  public static final int clickHandler = 1;
}
