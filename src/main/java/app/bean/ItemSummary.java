/*
 * Serializable record of a name, address, phone, status, selection flag, quantity, score and a
 * list of Item, read and written through plain getters and setters with no checks.
 */
package app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ItemSummary implements Serializable
{
	private String name;
	private String address;
	private String phone;
	private int status;
	private boolean selected;
	private int quantity;
	private int score;
	/**
	 * Starts as an empty list, so getItems returns non-null until setItems is given null; setItems
	 * keeps the caller's list rather than a copy.
	 */
	private List<Item> items = new ArrayList<Item>();

	public int getScore()
	{
		return score;
	}
	
	
	public void setScore( int c )
	{
		score = c;
	}
	
	
	public int getQuantity()
	{
		return quantity;
	}
	
	public void setQuantity( int q )
	{
		quantity = q;
	}
	
	public boolean isSelected()
	{
		return selected;
	}
	
	public void setSelected( boolean s )
	{
		selected = s;
	}
	
	public String getName()
	{
		return name;
	}

	public void setName( String name )
	{
		this.name = name;
	}

	public String getAddress()
	{
		return address;
	}

	public void setAddress( String a )
	{
		address = a;
	}

	public String getPhone()
	{
		return phone;
	}

	public void setPhone( String p )
	{
		phone = p;
	}


	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}


	public List<Item> getItems()
	{
		return items;
	}

	public void setItems( List<Item> is )
	{
		items = is;
	}
}
