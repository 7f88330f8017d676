/*
 * Looks up the constructors of a class that pass every predicate added through where and the
 * matcher's own filter, and returns them wrapped as ConstructorInfo in a Result, or an error when
 * none match.
 */
package app.reflect.constructor;

import app.reflect.ConstructorInfo;
import app.reflect.Result;
import app.reflect.MemberMatcher;
import app.reflect.ReflectException;
import app.reflect.SingleElement;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Find a constructor using a filter lambda expression
 */
public class ConstructorFinder extends MemberMatcher<ConstructorFinder>
    implements SingleElement
{
  /**
   * Filters are tested against each constructor as an Executable, and an empty list lets every
   * constructor through.
   */
  private List<Predicate> predicates = new ArrayList<>();

  public ConstructorFinder(final Class clazz) {
    super(clazz);
  }

  protected ConstructorFinder self() { return this; }

  public ConstructorFinder where(final Predicate predicate) {
    predicates.add(predicate);
    return this;
  }


  @Override
  public Result results() {

    // Public constructors are gathered first; declared constructors of any access are then merged
    // into the same set.
    Set set = matching(clazz.getConstructors());

    set.addAll(matching(clazz.getDeclaredConstructors()));

    // No match gives an error result rather than an empty success.
    if (set.isEmpty())
      return Result.error(new ReflectException("No constructor found"));

    return Result.success(new ArrayList<>(set));
  }

  // Constructors passing every predicate and the finder's own filter
  private Set matching(final Constructor[] constructors) {
    return Arrays.stream(constructors)
        .map(e -> (Executable) e)
        .filter(cons -> predicates.stream().allMatch(predicate -> predicate.test(cons)))
        .filter(cons -> super.accept(cons))
        .map(ConstructorInfo::new)
        .collect(Collectors.toSet());
  }

  /**
   * No building step happens here; the finder itself is returned.
   */
  protected ConstructorFinder build() {
    return self();
  }


}
