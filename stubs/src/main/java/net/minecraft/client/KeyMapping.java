// Stand-in for Minecraft 1.20.1 (host): a key mapping, bound to a key code.
package net.minecraft.client;

public class KeyMapping {
	private final int keyCode;
	private int clickCount;

	public KeyMapping(String name, int keyCode, String category) {
		this.keyCode = keyCode;
	}

	/** Sets the key down or up (setDown); what it does is the mapping's own. */
	public void m_7249_(boolean down) {
	}

	public boolean m_90859_() {
		if (clickCount == 0)
			return false;
		clickCount--;
		return true;
	}

	void click() {
		clickCount++;
		m_7249_(true);
	}

	public int keyCode() {
		return keyCode;
	}
}
