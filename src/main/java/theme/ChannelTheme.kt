/*
 * Lets theme-package code name app.usecase.ChannelTheme simply as ChannelTheme.
 */
package theme

typealias ChannelTheme = app.usecase.ChannelTheme
