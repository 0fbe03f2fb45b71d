/*
 * Checks at runtime whether an optional dependency is on the classpath, and throws that
 * dependency's exception when it is missing. The Pdfium class lookup runs once, when the companion
 * object is first initialized. Each RequiredDependency pairs a predicate with an exception
 * factory, and require evaluates both.
 */
package io.gallero.sdk.barcode_scanner.di

import io.gallero.sdk.exceptions.base.GradleDependencyException
import io.gallero.sdk.exceptions.docprocessing.PdfiumPdfExtractorGradleDependencyException

internal class DependenciesCheckUtils {

    companion object {

        // Pdfium support is optional: it is available only if its class is on the classpath
        private val pdfiumAvailable: Boolean = try {
            Class.forName("io.gallero.sdk.pdf.PdfiumPdfImagesExtractor")
            true
        } catch (e: ClassNotFoundException) {
            false
        }

        /**
         * The exception is built only when the predicate fails, so nothing is allocated when the
         * check passes.
         */
        fun require(dependency: RequiredDependency) {
            if (!dependency.checkingPredicate()) {
                throw dependency.exception()
            }
        }

    }

    internal sealed class RequiredDependency(
        val exception: () -> GradleDependencyException,
        val checkingPredicate: () -> Boolean
    ) {
        object Pdfium : RequiredDependency(
            exception = { PdfiumPdfExtractorGradleDependencyException() },
            checkingPredicate = { pdfiumAvailable }
        )
    }

}
