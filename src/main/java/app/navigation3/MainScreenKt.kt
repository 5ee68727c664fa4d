package app.navigation3
