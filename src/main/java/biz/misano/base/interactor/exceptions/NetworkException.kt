/*
 * Abstract unchecked base, so one catch can handle all its subclasses, such as
 * NoInternetException.
 */
package biz.misano.base.interactor.exceptions

abstract class NetworkException: RuntimeException()
