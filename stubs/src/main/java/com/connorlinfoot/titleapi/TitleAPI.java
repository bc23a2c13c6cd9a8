// Stand-in of the TitleAPI plug-in: shows a title to a player of the stand-in server.
package com.connorlinfoot.titleapi;

import org.bukkit.entity.Player;

import standin.StandInPlayer;

public class TitleAPI {

	/** The timings are in ticks. */
	public static void sendTitle(Player player, Integer fadeIn, Integer stay, Integer fadeOut, String title, String subtitle){
		((StandInPlayer) player).show("title " + title + " | subtitle " + subtitle + " | fade in " + fadeIn + ", stay " + stay + ", fade out " + fadeOut);
	}

}
