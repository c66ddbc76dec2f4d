/*
 * Hands the shared reader checks in ReaderJobs a descriptor name, a 360 by 640 screen and the
 * expected strings: a title, the count 8 and two recipe texts.
 */
package com.torsato.readsms;

public class RecipeReaderTest extends ReaderJobs
{
	protected String jad()
	{
		return "RecipeReader.jad";
	}

	protected int width()
	{
		return 360;
	}

	protected int height()
	{
		return 640;
	}

	protected String[] expected()
	{
		return new String[] {"Curry Recipes", "8",
			"Chickpea curry: fry onion, ginger and garlic, add tomato and spices, then simmer the chickpeas for 20 minutes.",
			"Potato curry: boil potatoes, toss them in cumin, turmeric and chilli, add a little water and cook until thick."};
	}
}
