/*
 * Lets a Class matcher serve where Guice needs a TypeLiteral matcher by testing only the raw type,
 * so a List<String> literal matches as List.class.
 */
package com.github.alvirio.eventbus;

import com.google.inject.TypeLiteral;
import com.google.inject.matcher.Matcher;

public class TypeLiteralAdapterMatcher implements Matcher<TypeLiteral<?>> {

  private final Matcher<? super Class<?>> classMatcher;

  public TypeLiteralAdapterMatcher(Matcher<? super Class<?>> classMatcher) {
    this.classMatcher = classMatcher;
  }

  @Override
  public boolean matches(TypeLiteral<?> typeLiteral) {
    return classMatcher.matches(typeLiteral.getRawType());
  }

  /**
   * Both and and or throw, so combine class matchers before wrapping them.
   */
  @Override
  public Matcher<TypeLiteral<?>> and(Matcher<? super TypeLiteral<?>> other) {
    throw new UnsupportedOperationException();
  }

  @Override
  public Matcher<TypeLiteral<?>> or(Matcher<? super TypeLiteral<?>> other) {
    throw new UnsupportedOperationException();
  }
}
