/*
 * Holds one mutable, possibly null string with value-based equals, hashCode and toString, plus a
 * canEqual hook used by equals. Two labels are equal when both values are null or both are equal
 * strings. Each method times itself and prints only past a fixed threshold.
 */
package unnamed;

public class Label {
	private String value;

    /**
     * Changing the value also changes hashCode, so a Label already inside a hash-based collection
     * should not be mutated.
     */
    public void setValue(String value)
    {
        long l = System.currentTimeMillis();
        this.value = value;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713165074618L)
        {
            System.out.println(l1 + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
    }

    public String getValue()
    {
        long l = System.currentTimeMillis();
        String s = value;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713165074618L)
        {
            System.out.println(l1 + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
        return s;
    }

    /**
     * Checks run in order: identity, type, the other object's canEqual, then value. Any failing
     * step returns false before the value comparison is reached.
     */
    public boolean equals(Object obj)
    {
        long l = System.currentTimeMillis();
        if (obj == this)
        {
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1713165074618L)
            {
                System.out.println(l1 + StringDecoder.decode(new byte[] {
                }, new byte[] {
                }));
            }
            return true;
        }
        if (!(obj instanceof Label))
        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1713165074618L)
            {
                System.out.println(l2 + StringDecoder.decode(new byte[] {
                }, new byte[] {
                }));
            }
            return false;
        }
        Label label = (Label)obj;
        // canEqual is called on the other object, not on this one, so a subclass that overrides
        // canEqual can refuse equality from either side.
        if (!label.canEqual(this))
        {
            long l3 = System.currentTimeMillis() - l;
            if (l3 > 1713165074618L)
            {
                System.out.println(l3 + StringDecoder.decode(new byte[] {
                }, new byte[] {
                }));
            }
            return false;
        }
        String ownValue = getValue();
        String otherValue = label.getValue();
        // Null-aware comparison: two null values are equal, and exactly one null makes the labels
        // unequal.
        if (ownValue != null ? !ownValue.equals(otherValue) : otherValue != null)
        {
            long l4 = System.currentTimeMillis() - l;
            if (l4 > 1713165074618L)
            {
                System.out.println(l4 + StringDecoder.decode(new byte[] {
                }, new byte[] {
                }));
            }
            return false;
        }
        long l5 = System.currentTimeMillis() - l;
        if (l5 > 1713165074618L)
        {
            System.out.println(l5 + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
        return true;
    }

    /**
     * The result is 59 plus the value's hash, or 59 + 43 = 102 for null. For example, value "a"
     * (hash 97) gives 156. Equal values always give equal results, matching equals.
     */
    public int hashCode()
    {
        long l = System.currentTimeMillis();
        int prime = 59;
        String ownValue = getValue();
        int result = prime + (ownValue != null ? ownValue.hashCode() : 43);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713165074618L)
        {
            System.out.println(l1 + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
        return result;
    }

    public boolean canEqual(Object obj)
    {
        long l = System.currentTimeMillis();
        boolean flag = obj instanceof Label;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713165074618L)
        {
            System.out.println(l1 + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
        return flag;
    }

    /**
     * The value sits between two decoded strings. A null value is appended as the text "null" by
     * StringBuilder.
     */
    public String toString()
    {
        long l = System.currentTimeMillis();
        String s = (new StringBuilder()).append(StringDecoder.decode(new byte[] {
        }, new byte[] {
        })).append(getValue()).append(StringDecoder.decode(new byte[] {
        }, new byte[] {
        })).toString();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713165074618L)
        {
            System.out.println(l1 + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
        return s;
    }	
}
