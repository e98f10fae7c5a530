/*
 * Sends Android Messages to every registered Handler through one lazily created shared instance.
 * Handlers add and remove themselves, and dispatch posts a separate copy to each, which then runs
 * on that Handler's own looper.
 */
package com.billy.elevator.bus;

import android.os.Handler;
import android.os.Message;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ListenerHub {

	private static ListenerHub instance = null;

	/**
	 * A HashSet, so adding the same Handler twice keeps one entry and dispatch order is not fixed.
	 */
	private Set<Handler> handlers = new HashSet<Handler>();

	public static ListenerHub getInstance() {
		if (instance == null)
			instance = new ListenerHub();
		return instance;
	}

	private ListenerHub() {
	}

	public final void addHandler(Handler handler) {
		if (handler != null)
			handlers.add(handler);
	}

	public final void removeHandler(Handler handler) {
		if (handler != null)
			handlers.remove(handler);
	}

	// Clone message before broadcast so each handler owns its own instance.
	public final void dispatch(Message message) {
		if (message != null) {
			Iterator<Handler> iterator = handlers.iterator();
			while (iterator.hasNext()) {
				Handler handler = iterator.next();
				handler.sendMessage(Message.obtain(message));
			}

		}
	}
}
