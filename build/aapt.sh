#!/usr/bin/env bash
# Android's build steps that Maven lacks: unpack the AARs, make their res/ readable by Debian's aapt (aapt1),
# run aapt over the app's and the libraries' res/ into R.java and resources.ap_, and write the libraries' R classes.
# Usage: aapt.sh <target dir> <app package> <framework-res.apk>
set -euo pipefail
target=$1 pkg=$2 framework=$3
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars gen=$target/generated-sources/aapt compat=$target/compat-res

unpack() { # $1 = main|test, $2 = classes dir
  mkdir -p "$aars/$1" "$2"
  for aar in "$target/aar-files/$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$aars/$1/$(basename "$aar" .aar)
    [ -d "$dir" ] && continue
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -e "$jar" ] && { unzip -q -o "$jar" -d "$2" -x 'META-INF/*' || [ $? = 11 ]; }
    done
    [ -d "$dir/res" ] && rewrite "$dir/res"
  done
}

rewrite() { # aapt1 can't read some newer res/ forms
  local res=$1
  find "$res" -maxdepth 1 -type d -regex '.*-v3[0-9].*' -exec rm -rf {} +
  find "$res" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
    s/<id name=("[^"]*")\s*\/>/<item type="id" name=$1\/>/g;
    s/<id name=("[^"]*")\s*>\s*<\/id>/<item type="id" name=$1\/>/g;
    s/<attr name="android:lStar"\s*\/>/<attr name="android_lStar"\/>/g;
    s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; s/<attr format="[^"]*"\s+(name="android:)/<attr $1/g;
    s/<dimen name=("[^"]*")>([^<]*%)<\/dimen>/<item type="dimen" name=$1>$2<\/item>/g;' {} +
  find "$res" -name '*.xml' -exec perl -pi -e 's/\s+android:lStar="[^"]*"//g' {} +
  find "$res" -path '*/layout*' -name '*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
}

unpack main "$target/classes"
unpack test "$target/test-classes"

# Inline every @macro/name across the libraries, then drop the definitions.
libres=()
for d in "$aars"/main/*/res; do libres+=("$d"); done
if grep -rlq '<macro ' "${libres[@]}" 2>/dev/null; then
  macros=$(grep -rhoP '<macro name="[^"]+">[^<]*</macro>' "${libres[@]}" | perl -ne 'print "$1\t$2\n" if /<macro name="([^"]+)">([^<]*)<\/macro>/')
  grep -rlP '@macro/|<macro ' "${libres[@]}" | while read -r f; do
    MACROS=$macros perl -0pi -e 'BEGIN { %m = map { split /\t/ } split /\n/, $ENV{MACROS} }
      s/<macro name="[^"]+">[^<]*<\/macro>\s*//g; s/\@macro\/([\w.]+)/$m{$1}/g;' "$f"
  done
fi

mkdir -p "$compat/values" "$gen"
cat > "$compat/values/compat.xml" <<'XML'
<?xml version="1.0" encoding="utf-8"?>
<resources><attr name="android_lStar" format="float"/></resources>
XML

args=(-S "$base/src/main/res")
for d in "${libres[@]}"; do args+=(-S "$d"); done
args+=(-S "$compat")
[ -d "$base/src/main/assets" ] && args+=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  "${args[@]}" -J "$gen" -F "$target/resources.ap_"

# App R: inner classes made non-final, so that each library's R can extend them and share their values.
rjava=$gen/${pkg//.//}/R.java
perl -pi -e 's/public static final class/public static class/' "$rjava"
kinds=$(grep -oP 'public static class \K\w+' "$rjava")
for m in "$aars"/main/*/AndroidManifest.xml; do
  p=$(perl -0ne 'print $1 if /<manifest[^>]*\spackage="([^"]+)"/' "$m")
  [ -n "$p" ] && [ "$p" != "$pkg" ] || continue
  out=$gen/${p//.//}/R.java
  mkdir -p "$(dirname "$out")"
  { echo "package $p;"; echo "public final class R {"
    for k in $kinds; do echo "  public static class $k extends $pkg.R.$k {}"; done
    echo "}"; } > "$out"
done
