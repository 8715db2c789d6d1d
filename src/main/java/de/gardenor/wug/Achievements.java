package de.gardenor.wug;

/**
 * The achievements AchievementClass awards, each once per player.
 */
public enum Achievements {

	Welcome("You joined the server for the first time."),
	Social("You wrote your first chat message.");

	private final String text;

	Achievements(String text) {
		this.text = text;
	}

	public String getName() {
		return name();
	}

	/**
	 * What earned the achievement
	 */
	public String getText() {
		return text;
	}
}
