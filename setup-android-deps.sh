#!/usr/bin/env bash
# Turns the AARs named in android-deps.txt into things a plain Maven build can use:
#  - each AAR's classes.jar (and libs/*.jar) goes into a file-based Maven repo at .android-deps/repo
#    as aar.<groupId>:<artifactId>:<version>, and one aggregator POM local.android:android-deps:1
#    lists them plus the plain jars of android-deps.txt (the project depends on that POM);
#  - each AAR's res/ is copied to .android-deps/res/<artifactId>, patched for Debian's aapt 1;
#  - .android-deps/aapt-S.txt (the -S list, dependents first) and .android-deps/libs.txt
#    (package and R.txt of each AAR) feed tools/aapt.sh at build time.
set -euo pipefail
cd "$(dirname "$0")"
OUT=.android-deps
command -v aapt >/dev/null && [ -f /usr/share/android-framework-res/framework-res.apk ] || {
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null; }
rm -rf "$OUT"; mkdir -p "$OUT/fetch" "$OUT/aar" "$OUT/res" "$OUT/repo"
# 1. download the AARs (non-transitively: android-deps.txt is the whole, already-resolved list)
{
  echo '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
  echo '<groupId>local.android</groupId><artifactId>fetch</artifactId><version>1</version><packaging>pom</packaging><dependencies>'
  while IFS=: read -r g a v t; do [ "$t" = aar ] || continue
    echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
  done < android-deps.txt
  echo '</dependencies></project>'
} > "$OUT/fetch/pom.xml"
mvn -B -q -f "$OUT/fetch/pom.xml" dependency:copy-dependencies -Dmdep.prependGroupId=true -DoutputDirectory="$PWD/$OUT/download"
# 2. unpack; publish jars into the file repo; patch res
put() { # put FILE GROUP ARTIFACT VERSION
  local d="$OUT/repo/${2//.//}/$3/$4"; mkdir -p "$d"
  cp "$1" "$d/$3-$4.jar"
  printf '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version></project>\n' "$2" "$3" "$4" > "$d/$3-$4.pom"
  for f in "$d/$3-$4.jar" "$d/$3-$4.pom"; do sha1sum "$f" | cut -d' ' -f1 > "$f.sha1"; done
  AGG="$AGG<dependency><groupId>$2</groupId><artifactId>$3</artifactId><version>$4</version></dependency>"
}
AGG=""; : > "$OUT/aapt-S.txt"; : > "$OUT/libs.txt"
while IFS=: read -r g a v t; do
  if [ "$t" != aar ]; then AGG="$AGG<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version></dependency>"; continue; fi
  x="$OUT/aar/$a"; mkdir -p "$x"; unzip -q -o "$OUT/download/$g.$a-$v.aar" -d "$x"
  [ -f "$x/classes.jar" ] && put "$x/classes.jar" "aar.$g" "$a" "$v"
  for l in "$x"/libs/*.jar; do [ -f "$l" ] && put "$l" "aar.$g" "$a-libs-$(basename "$l" .jar)" "$v"; done
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    python3 tools/patch_res.py "$x/res" "$OUT/res/$a"; echo "-S $OUT/res/$a" >> "$OUT/aapt-S.txt"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
  [ -s "$x/R.txt" ] && echo "$pkg $x/R.txt" >> "$OUT/libs.txt"
done < android-deps.txt
d="$OUT/repo/local/android/android-deps/1"; mkdir -p "$d"
printf '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>local.android</groupId><artifactId>android-deps</artifactId><version>1</version><packaging>pom</packaging><dependencies>%s</dependencies></project>\n' "$AGG" > "$d/android-deps-1.pom"
sha1sum "$d/android-deps-1.pom" | cut -d' ' -f1 > "$d/android-deps-1.pom.sha1"
rm -rf ~/.m2/repository/aar ~/.m2/repository/local/android/android-deps   # drop stale copies of the file repo
echo "android deps ready: $(ls "$OUT/aar" | wc -l) AARs, $(wc -l < "$OUT/aapt-S.txt") res dirs, $(wc -l < "$OUT/libs.txt") R.txt"
