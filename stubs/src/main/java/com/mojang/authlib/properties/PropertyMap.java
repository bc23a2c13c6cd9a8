// Stand-in of authlib, which a real server provides: a profile's properties by name.
package com.mojang.authlib.properties;

import java.util.LinkedHashMap;

public class PropertyMap extends LinkedHashMap<String, Property> {
}
