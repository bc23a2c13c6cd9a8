// Stand-in of authlib, which a real server provides: a player profile whose properties carry a skin texture.
package com.mojang.authlib;

import com.mojang.authlib.properties.PropertyMap;

import java.util.UUID;

public class GameProfile {

	private final PropertyMap properties = new PropertyMap();

	/** Only the properties are kept: nothing here reads the id or the name. */
	public GameProfile(UUID id, String name){
	}

	public PropertyMap getProperties(){
		return properties;
	}

}
