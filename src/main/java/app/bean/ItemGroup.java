/*
 * Serializable holder of a level number and a list of Item; the two-argument constructor stores
 * the caller's list itself, replacing the empty default.
 */
package app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ItemGroup implements Serializable
{
	public int level;
	public List<Item> items = new ArrayList<Item>();

	public ItemGroup()
	{}
	
	public ItemGroup(int l)
	{
		level = l;
	}
	
	public ItemGroup( int l, List<Item> d )
	{
		level = l;
		items = d;
	}
}
