/*
 * Associates each of five slots with a pair of fixed integers, exposed either as id and offset or,
 * through aliases, as UUID least and most parts.
 */
package app.enchant;

public enum EquipmentSlot
{
    HEAD(59763, 31483),
    CHEST(-32335, 11483),
    LEGS(943434, 9434345),
    OFF_HAND(-29129, 242385),
    FEET(-92335, -52335);

    int id;
    int offset;

    EquipmentSlot(int id, int offset)
    {
        this.id = id;
        this.offset = offset;
    }

    public int getId()
    {
        return id;
    }

    public int getOffset()
    {
        return offset;
    }

    public int getUuidLeast()
    {
        return getId();
    }

    public int getUuidMost()
    {
        return getOffset();
    }
}
