package com.app.lib_base.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

/** The first type argument of owner's generic superclasses (nearest first) that is a subclass of bound. */
private fun genericArgument(owner: Any, bound: Class<*>): Class<*> {
    var type: Class<*>? = owner.javaClass
    while (type != null) {
        val superType = type.genericSuperclass
        if (superType is ParameterizedType) {
            superType.actualTypeArguments
                .firstOrNull { it is Class<*> && bound.isAssignableFrom(it) }
                ?.let { return it as Class<*> }
        }
        type = type.superclass
    }
    throw IllegalArgumentException("${owner.javaClass.name} names no ${bound.simpleName} type argument")
}

/** The view model class given as a type argument of owner's class. */
@Suppress("UNCHECKED_CAST")
fun <VM : ViewModel> getVmClazz(owner: Any): Class<VM> = genericArgument(owner, ViewModel::class.java) as Class<VM>

/**
 * Inflates the binding class given as a type argument of owner's class, through its static
 * inflate(LayoutInflater, ViewGroup, boolean).
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> inflateWithGeneric(owner: Any, layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VB {
    val bindingClass = genericArgument(owner, ViewBinding::class.java)
    val inflate = bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
    try {
        return inflate.invoke(null, layoutInflater, parent, attachToParent) as VB
    } catch (e: InvocationTargetException) {
        throw e.targetException
    }
}
