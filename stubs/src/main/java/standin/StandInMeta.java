// Stand-in server: the meta of an item, a skull's texture kept in the private field "profile".
package standin;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.util.List;

import org.bukkit.inventory.meta.SkullMeta;

public class StandInMeta implements SkullMeta {

	private String displayName;
	private List<String> lore;
	private GameProfile profile;

	@Override
	public boolean hasDisplayName(){
		return displayName != null;
	}

	@Override
	public String getDisplayName(){
		return displayName;
	}

	@Override
	public void setDisplayName(String name){
		displayName = name;
	}

	@Override
	public void setLore(List<String> lore){
		this.lore = lore;
	}

	@Override
	public StandInMeta clone(){
		try{
			return (StandInMeta) super.clone();
		}catch(CloneNotSupportedException e){
			throw new AssertionError(e);
		}
	}

	/** The name, the lore lines and the texture value as given. */
	@Override
	public String toString(){
		Property texture = profile == null ? null : profile.getProperties().get("textures");
		return displayName + " " + lore + (texture == null ? "" : " texture " + texture.getValue());
	}

}
