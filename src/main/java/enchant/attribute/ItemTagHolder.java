/*
 * A single-method contract for committing an item's pending tags.
 */
package enchant.attribute;

public interface ItemTagHolder {

    void commitTags();
}
