/*
 * Combines Kotlin's KDeclarationContainer and KAnnotatedElement interfaces without adding any
 * members.
 */
package reflect.callable;

import kotlin.reflect.KAnnotatedElement;
import kotlin.reflect.KDeclarationContainer;

public interface MemberDescriptor<T> extends KDeclarationContainer, KAnnotatedElement { }
