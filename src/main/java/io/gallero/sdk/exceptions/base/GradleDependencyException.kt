package io.gallero.sdk.exceptions.base

/**
 * For example, moduleName "x" makes the message name "io.gallero:x:VERSION".
 */
abstract class GradleDependencyException(dependencyName: String, moduleName: String) :
  RuntimeException("Can't get $dependencyName. Please, check that you added the dependency on io.gallero:$moduleName:VERSION into build.gradle file of the project")
