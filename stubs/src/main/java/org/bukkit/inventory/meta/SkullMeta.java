// Stand-in of Bukkit's API: the meta of a skull, whose texture sits in a private field "profile".
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {
}
