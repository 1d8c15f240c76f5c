/*
 * Serializable value holder for one entry: name, title, content, a count, starred, enabled and
 * read flags, an int type, a position, and start and end times held as longs. Each constructor
 * fills only some fields and leaves the rest at Java defaults (null, 0, false). The getters and
 * setters read and write the fields directly, with no checks.
 */
package app.bean;

import java.io.Serializable;

public class Item implements Serializable
{
	private String    name;
	private String    title;
	private String    content;
	private int		  count;
	private boolean   starred;
	private boolean   enabled;
	private int       type;
	private boolean   read;
	/**
	 * Public, so callers can change it directly as well as through setPosition.
	 */
	public  int		  position;
	private long 	  startTime;
	private long 	  endTime;

	/**
	 * Takes the end time before the start time, the reverse of the seven-argument constructor;
	 * title, content, count, the flags and position keep their defaults.
	 */
	public Item( String n, long e, long s, int t)
	{
		name = n ;
		startTime = s;
		endTime = e;
		type = t;
	}

	public Item( String n, long s, long e, boolean v, int p, int c, int t )
	{
		name = n;
		startTime = s;
		endTime = e;
		enabled = v;
		position = p;
		count = c;
		type = t;
	}

	public Item()
	{
	}

	public String getContent()
	{
		return content;
	}

	public void setContent( String content )
	{
		this.content = content;
	}

	public boolean isRead()
	{
		return read;
	}

	public void setRead( boolean read )
	{
		this.read = read;
	}

	public boolean isStarred()
	{
		return starred;
	}

	public void setStarred( boolean starred )
	{
		this.starred = starred;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle( String title )
	{
		this.title = title;
	}
	
	
	public int getCount()
	{
		return count;
	}
	
	public void setCount( int c )
	{
		count = c;
	}

	public int getType()
	{
		return type;
	}

	public void setType( int type )
	{
		this.type = type;
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public void setEnabled( boolean enabled )
	{
		this.enabled = enabled;
	}


	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	/**
	 * Reads and writes the same enabled field as isEnabled and setEnabled, so each pair sees the
	 * other's changes.
	 */
	public boolean isEnabledFlag() {
		return enabled;
	}

	public void setEnabledFlag(boolean enabled) {
		this.enabled = enabled;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}
}
