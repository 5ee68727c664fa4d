package app.containers

/** The state of one container under the name ScreenCallback's container sections use. */
typealias ContainerState = ModuleViewState
