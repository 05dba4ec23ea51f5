/*
 * Singleton content whose size is 0. Every EmptyContent equals every other and all share one fixed
 * hash, so a separately built instance still matches the shared one.
 */
package empty;

import app.content.BaseContent;

public final class EmptyContent extends BaseContent
{
    public static final EmptyContent instance = new EmptyContent();

    @Override
    public Long getSize()
    {
        return 0L;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        return o instanceof EmptyContent;
    }

    @Override
    public int hashCode()
    {
        return 1450860306;
    }

    @Override
    public String toString()
    {
        return "EmptyContent";
    }
}
