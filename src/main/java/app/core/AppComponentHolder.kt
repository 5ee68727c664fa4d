package app.core

/**
 * Marks the application class that holds the app's DI component (ElevateApplication).
 */
interface AppComponentHolder
