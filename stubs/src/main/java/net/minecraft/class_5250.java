// Stand-in for Minecraft's MutableText (class_5250).
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class class_5250 implements class_2561 {
    public enum Kind { LITERAL, TRANSLATABLE, KEYBIND }

    private final Kind kind;
    private final String content;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = class_2583.field_24360;

    class_5250(Kind kind, String content, Object[] args) {
        this.kind = kind;
        this.content = content;
        this.args = args;
    }

    public Kind getKind() {
        return kind;
    }

    /** The literal text, the translation key or the key binding id. */
    public String getContent() {
        return content;
    }

    public Object[] getArgs() {
        return args;
    }

    public class_2583 getStyle() {
        return style;
    }

    public List<class_2561> getSiblings() {
        return siblings;
    }

    @Override
    public String getString() {
        // Translatable and key binding text give their key and any args in brackets, not the
        // translated or bound-key string Minecraft gives.
        StringBuilder out = new StringBuilder(content);
        if (args.length > 0) {
            out.append(Arrays.stream(args)
                    .map(a -> a instanceof class_2561 t ? t.getString() : String.valueOf(a))
                    .collect(Collectors.joining(", ", "[", "]")));
        }
        siblings.forEach(s -> out.append(s.getString()));
        return out.toString();
    }

    @Override
    public class_5250 method_27661() {
        class_5250 copy = new class_5250(kind, content, args.clone());
        copy.siblings.addAll(siblings);
        copy.style = style;
        return copy;
    }

    public class_5250 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    /**
     * Ignores the formatting; Minecraft applies it to the style.
     */
    public class_5250 method_27692(class_124 formatting) {
        return this;
    }

    public class_5250 method_10862(class_2583 newStyle) {
        style = newStyle;
        return this;
    }

    @Override
    public String toString() {
        return getString();
    }
}
