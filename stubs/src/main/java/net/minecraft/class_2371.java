// Stand-in for Minecraft's DefaultedList (class_2371): a list.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;

public class class_2371<E> extends ArrayList<E> {
    public class_2371(Collection<E> items) {
        super(items);
    }
}
