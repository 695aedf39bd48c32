#!/usr/bin/env bash
# Build step (generate-sources): the AARs' classes and resources, R classes
# and the resource APK, made with Debian's aapt v1 in one call so that every id agrees.
# Usage: scripts/resources.sh FRAMEWORK_RES_APK   (run from the project root by Maven)
set -euo pipefail
framework=$1
T=target
A=$T/aars
GEN=$T/generated-sources/r

# 1. Unpack each AAR once into its own folder.
unpack() { # $1 = aar file, $2 = folder
  [ -d "$2" ] && return 0
  mkdir -p "$2.tmp" && (cd "$2.tmp" && jar xf "$OLDPWD/$1") && mv "$2.tmp" "$2"
}
for kind in main test; do
  : > "$A/$kind.list"
  for aar in "$A/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    if [ "$kind" = test ] && [ -e "$A/main/$name.aar" ]; then continue; fi
    unpack "$aar" "$A/x/$name"
    echo "$A/x/$name" >> "$A/$kind.list"
  done
done

# 2. Class paths (colon and comma lists, no trailing newline) of every classes.jar and libs/*.jar.
for kind in main test; do
  jars=$(while IFS= read -r d; do ls "$d"/classes.jar "$d"/libs/*.jar 2>/dev/null || true; done < "$A/$kind.list" |
    while IFS= read -r j; do echo "$PWD/$j"; done)
  printf '%s' "$(echo "$jars" | paste -sd:)" > "$A/$kind.classpath"
  printf '%s' "$(echo "$jars" | paste -sd,)" > "$A/$kind.classpath.commas"
done

# 3. Patches that aapt v1 needs on the libraries' resources (once per unpacked copy).
res_dirs=()
while IFS= read -r d; do
  [ -d "$d/res" ] || continue
  res_dirs+=(-S "$d/res")
  [ -e "$d/.patched" ] && continue
  find "$d/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
    s{(<declare-styleable\b.*?</declare-styleable>)}{
      my $b = $1; my %seen;
      $b =~ s{(<attr\b[^>]*>)}{ my $t = $1; $t =~ s/\s+format="[^"]*"// if $t =~ /name="android:/; $t }ge;
      $b =~ s{(\s*<attr\s[^>]*?name="([^"]+)"[^>]*?(?:/>|>.*?</attr>))}{$seen{$2}++ ? "" : $1}gse;
      $b }gse;' {} +
  find "$d/res" -path '*/layout*' -name '*.xml' -exec perl -pi -e 's{"\@id/}{"\@+id/}g' {} +
  touch "$d/.patched"
done < "$A/main.list"

# 4. One aapt call: R.java of the app, the symbol list and the resource APK.
rm -rf "$GEN" "$T/r-txt"
mkdir -p "$GEN" "$T/r-txt"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -I "$framework" \
  -J "$GEN" --output-text-symbols "$T/r-txt" -F "$T/resources.ap_" "${assets[@]}" -S src/main/res "${res_dirs[@]}"

# 5. An R class for each library package that has resources, with only its own names and the app's ids.
# Library stand-ins in stubs/main that read their own R list their names in an R.txt beside their code.
declare -A lists
while IFS= read -r d; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  lists[$pkg]="${lists[$pkg]:-} $d/R.txt"
done < "$A/main.list"
while IFS= read -r f; do
  pkg=$(dirname "${f#stubs/main/}" | tr / .)
  lists[$pkg]="${lists[$pkg]:-} $f"
done < <(find stubs/main -name R.txt 2>/dev/null)
for pkg in "${!lists[@]}"; do
  case "$pkg" in com.dorviria.bestwin|androidx.cardview|androidx.lifecycle.ktx|androidx.savedstate.ktx) continue ;; esac
  out="$GEN/$(echo "$pkg" | tr . /)/R.java"
  mkdir -p "$(dirname "$out")"
  # shellcheck disable=SC2086
  awk -v pkg="$pkg" '
    FNR == NR { k = $2 " " $3; v = $4; for (i = 5; i <= NF; i++) v = v " " $i; val[k] = v; jt[k] = $1; next }
    { k = $2 " " $3; if ((k in val) && !seen[k]++) { if (!($2 in body)) order[++n] = $2
        body[$2] = body[$2] "    public static " jt[k] " " $3 " = " val[k] ";\n" } }
    END { print "package " pkg ";\n\npublic final class R {"
      for (i = 1; i <= n; i++) { t = order[i]; print "  public static final class " t " {"; printf "%s", body[t]; print "  }" }
      print "}" }' "$T/r-txt/R.txt" ${lists[$pkg]} > "$out"
done
