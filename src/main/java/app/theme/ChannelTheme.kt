/*
 * Makes the use-case layer's ChannelTheme usable under the theme package name.
 */
package app.theme

typealias ChannelTheme = app.usecase.ChannelTheme
