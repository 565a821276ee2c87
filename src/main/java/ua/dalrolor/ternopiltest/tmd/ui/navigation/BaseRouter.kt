package ua.dalrolor.ternopiltest.tmd.ui.navigation

/**
 * Base interface to extend with custom router logic.
 */
interface BaseRouter
