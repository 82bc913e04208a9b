package lib.page.core

// The app has one event bus, greenrobot's default one, under the names its files use.
typealias EventBus = org.greenrobot.eventbus.EventBus
/**
 * Marks the handler methods that the bus's register() looks for.
 */
typealias Subscribe = org.greenrobot.eventbus.Subscribe
