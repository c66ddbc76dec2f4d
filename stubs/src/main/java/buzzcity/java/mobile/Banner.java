/*
 * Stand-in for the BuzzCity banner: what a fetched banner holds (its item and its type).
 */
package buzzcity.java.mobile;

public class Banner
{
	private final Object item;
	private final String type;

	public Banner(Object item, String type)
	{
		this.item = item;
		this.type = type;
	}

	public Object getItem()
	{
		return item;
	}

	public String getType()
	{
		return type;
	}
}
