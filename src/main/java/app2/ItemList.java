/*
 * Pairs an ElementList with a value kept in its own field, and forwards update notifications to
 * that list.
 */
package app2;

public class ItemList 
  extends ValueHolder {
  private ElementList items;
  private Object value;

  protected ItemList(ElementList items, Object value) {
    // The superclass gets nulls, since getValue and setValue use the local field instead.
    super(null, null);
    this.items = items;
    this.value = value;
  }

  public ElementList getItems() {
    return this.items;
  }
  
  @Override
  public Object getValue() { return this.value; }

  
  @Override
  protected void setValue(Object value) { this.value = value; }


  
  // Passes the update on to the backing list.
  @Override
  protected void onUpdate() {
    this.items.update();
  }
}
