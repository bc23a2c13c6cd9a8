// Stand-in of Bukkit's API: an online player.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender {

	UUID getUniqueId();

}
